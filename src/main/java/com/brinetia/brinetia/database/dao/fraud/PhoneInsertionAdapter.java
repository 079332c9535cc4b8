/*
 * Maps a PhoneModel onto the eleven columns of an INSERT OR REPLACE into phone, so a conflicting
 * row is replaced. uid, phoneNumber, phoneCountry and allowedCountries are bound as SQL NULL when
 * null. The seven numeric fields from codeCount to maxAttemptsAllowed are bound with bindLong with
 * no null branch.
 */
package com.brinetia.brinetia.database.dao.fraud;

import androidx.room.RoomDatabase;

import com.brinetia.brinetia.model.models.fraud.PhoneModel;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

class PhoneInsertionAdapter extends EntityInsertionAdapter<PhoneModel> {
    public PhoneInsertionAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String createQuery() {
        // Placeholders 1 to 11 follow this column order, and bind() must match it position by
        // position.
        return "INSERT OR REPLACE INTO `phone` (`uid`,`phoneNumber`,`phoneCountry`,`codeCount`,`maxCodesAllowed`,`codeSentTimestamp`,`minTimeBetweenCodes`,`validCodeTime`,`attempts`,`maxAttemptsAllowed`,`allowedCountries`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, PhoneModel phoneModel) {
        if (phoneModel.getUid() == null) {
            supportSQLiteStatement.bindNull(1);
        } else {
            supportSQLiteStatement.bindString(1, phoneModel.getUid());
        }
        if (phoneModel.getPhoneNumber() == null) {
            supportSQLiteStatement.bindNull(2);
        } else {
            supportSQLiteStatement.bindString(2, phoneModel.getPhoneNumber());
        }
        if (phoneModel.getPhoneCountry() == null) {
            supportSQLiteStatement.bindNull(3);
        } else {
            supportSQLiteStatement.bindString(3, phoneModel.getPhoneCountry());
        }
        // QueryPhoneCallable reads positions 4, 5, 9 and 10 back with getInt and positions 6 to 8
        // with getLong.
        supportSQLiteStatement.bindLong(4, phoneModel.getCodeCount());
        supportSQLiteStatement.bindLong(5, phoneModel.getMaxCodesAllowed());
        supportSQLiteStatement.bindLong(6, phoneModel.getCodeSentTimestamp());
        supportSQLiteStatement.bindLong(7, phoneModel.getMinTimeBetweenCodes());
        supportSQLiteStatement.bindLong(8, phoneModel.getValidCodeTime());
        supportSQLiteStatement.bindLong(9, phoneModel.getAttempts());
        supportSQLiteStatement.bindLong(10, phoneModel.getMaxAttemptsAllowed());
        if (phoneModel.getAllowedCountries() == null) {
            supportSQLiteStatement.bindNull(11);
        } else {
            supportSQLiteStatement.bindString(11, phoneModel.getAllowedCountries());
        }
    }
}
