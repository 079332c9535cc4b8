/*
 * Keeps the base configuration and then sets the migration code to 39.
 */
package unnamed;

public class DatabaseMigration extends BaseMigration {

  @Override
  public final void configure(MigrationConfig config) {
    super.configure(config);
    config.code = 39;
  }

}
