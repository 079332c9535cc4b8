package unnamed

/**
 * The server-driven mixlist that SduiMixlistService fetches; no caller reads its fields.
 */
class SduiMixlist
