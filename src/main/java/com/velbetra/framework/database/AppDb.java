/*
 * Declares the Room database whose only accessor hands out the discount DAO.
 */
package com.velbetra.framework.database;

import androidx.room.RoomDatabase;

import unnamed.DiscountDao;

public abstract class AppDb extends RoomDatabase {
    public abstract DiscountDao getDao();
}
