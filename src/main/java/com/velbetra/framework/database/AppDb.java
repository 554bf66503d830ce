package com.velbetra.framework.database;

import unnamed.RoomDatabase;
import unnamed.RoomDatabaseHandle;

/**
 * Abstract database handle that exposes its single data access object through getDao.
 */
public abstract class AppDb extends RoomDatabaseHandle {
    public abstract RoomDatabase getDao();
}
