package dao

import androidx.room.Dao

/**
 * Help and support questions, table `helpAndSupport`. No screen reads or writes it yet.
 */
@Dao
interface HelpAndSupportDao
