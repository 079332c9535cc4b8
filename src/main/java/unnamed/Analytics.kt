package unnamed

class Analytics
