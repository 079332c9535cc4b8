/*
 * Six network conditions, from no requirement to specific kinds of connection, as enum constants.
 */
package unnamed;

public enum NetworkType {
  NOT_REQUIRED,

  CONNECTED,

  UNMETERED,

  NOT_ROAMING,

  METERED,

  TEMPORARILY_UNMETERED
}
