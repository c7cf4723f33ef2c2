PELDEVIA = {}
function PELDEVIA.PLASMOVOICE_PLAYER_SPEAK(activationId, distance)
  print("speak", activationId, distance)
  print("samples", table.concat(plasmovoice:getSamples(), " "))
end
