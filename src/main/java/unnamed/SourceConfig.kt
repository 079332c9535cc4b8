package unnamed

/** The settings a [DataSource] is read with, as a [ContentLoader] receives them. */
interface SourceConfig
