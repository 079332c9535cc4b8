package com.brinetia.game.data.local.database;

import unnamed.IndexRange;
import unnamed.SupportSqliteDb;

class NoOpMigration extends IndexRange {
  public NoOpMigration() {
    // Version 7 needs no schema change. The empty step still gives version 6 a path to 7.
    super(6, 7);
  }

  @Override
  public final void bind(SupportSqliteDb database) {

  }
}
