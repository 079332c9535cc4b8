/*
 * Table subclass with a nested TableVector type; neither adds members.
 */
package unnamed;

public final class MetadataTable extends Table {

    public static final class MetadataEntry extends TableVector {
    }
}
