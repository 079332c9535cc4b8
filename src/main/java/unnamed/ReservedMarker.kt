package unnamed

@ClassMarker
class ReservedMarker
