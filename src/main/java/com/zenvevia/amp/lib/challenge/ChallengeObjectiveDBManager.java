/*
 * Stores challenge progress in the user database using two tables. One holds a row per objective
 * with its status, correct and selected answers, a check flag and its owning challenge; the other
 * records per challenge whether its instructions were shown. Every method takes the database lock
 * before any query and releases it in finally, so a failing query still unlocks. Writes go through
 * insertOrUpdate keyed on the objective or challenge id, and reads run raw SELECTs in which the
 * last matching row wins.
 */
package com.zenvevia.amp.lib.challenge;

import android.content.ContentValues;
import android.database.Cursor;

import com.zenvevia.amp.lib.item.Item;
import com.zenvevia.amp.lib.persistance.DatabaseManager;
import com.zenvevia.amp.lib.persistance.DatabaseService;
import com.zenvevia.amp.lib.util.LOG;

import java.util.ArrayList;
import java.util.List;

public class ChallengeObjectiveDBManager
{
	public static final int Instruction_Show = 0;
	public static final int Instruction_NotShow = 1;

	/**
	 * Objectives table, keyed for writes by objectiveId and linked to a challenge by challengeId.
	 */
	private static final String DB_OBJECTIVES_TABLE = "ChallengeObjectives";

	// TABLE 1 CONTAINS
	private static final String Column_Objective_ID = "objectiveId"; /* objectiveId */
	/**
	 * Holds one of the OBJECTIVE_STATUS_* strings as text.
	 */
	private static final String Column_Objective_Status = "objective_status"; /* objective_status */
	private static final String Column_Objective_Correct_Answer = "objective_correct_answer"; /* objective_correct_answer */
	private static final String Column_Objective_Selected_Answer = "objective_selected_answer"; /* objective_selected_answer */
	private static final String Column_Objective_Check_Answer = "objective_check_answer"; /* objective_check_answer */
	/**
	 * Shared by both tables, which is what lets deleteChallengeTables clear a challenge from each.
	 */
	private static final String Column_Challenge_ID = "challengeId"; /* challengeId */

	// Objective statuses

	public static final String OBJECTIVE_STATUS_LOCKED = "LOCKED";
	public static final String OBJECTIVE_STATUS_UNLOCKED = "UNLOCKED";
	public static final String OBJECTIVE_STATUS_PASSED = "PASSED";
	public static final String OBJECTIVE_STATUS_FAILED = "FAILED";
	// TABLE 2 (instructions show/hide variable)
	private static final String DB_INSTRUCTIONS_SHOW_TABLE = "Challenge_Instructions_Show";

	// TABLE 2 CONTAINS
	private static final String Column_Instruction_Show = "instruction_show"; // instruction_show

	/**
	 * Inserts ChallengeRootId and InstructionsShow status for each challenge
	 * 
	 * @param ChallengeRootId
	 * @param InstructionsShow
	 */
	public static void insertIntoInstructionsTable(int ChallengeRootId, boolean InstructionsShow)
	{
		ContentValues values = new ContentValues();
		if (ChallengeRootId != 0)
		{
			// Bracketing the column name quotes it as an SQLite identifier; a root id of 0 puts no
			// columns into values.
			values.put("[" + Column_Challenge_ID + "]", ChallengeRootId);
			values.put("[" + Column_Instruction_Show + "]", InstructionsShow);
		}
		LOG.INSTANCE.i("challengeId=" + ChallengeRootId + "," + Column_Instruction_Show + "=" + InstructionsShow);
		// The lock is taken after values are built, so only the database call itself is held under
		// it.
		DatabaseService dbs = DatabaseManager.getUserDatabase();
		try
		{
			dbs.lock();
			long val = dbs.insertOrUpdate(DB_INSTRUCTIONS_SHOW_TABLE, values, Column_Challenge_ID);
			LOG.INSTANCE.i("val=" + val);
		}
		finally
		{
			dbs.unlock();
		}

	}

	/**
	 * Logs all the stored values from the table
	 * 
	 * @return always null
	 */
	public static Item getValuesFromInstructionsTable()
	{
		Item sp = null;
		DatabaseService dbs = DatabaseManager.getUserDatabase();
		try
		{
			dbs.lock();
			// Logs the challengeId and instruction_show of every row at error level and builds
			// nothing from them.
			Cursor cursor = dbs.rawQuery("SELECT * FROM " + DB_INSTRUCTIONS_SHOW_TABLE);
			while (cursor.moveToNext())
			{
				int id = cursor.getInt(cursor.getColumnIndex("challengeId"));
				String name = cursor.getString(cursor.getColumnIndex("instruction_show"));
				LOG.INSTANCE.e("" + id);
				LOG.INSTANCE.e("" + name);
			}
			cursor.close();
		}
		finally
		{
			dbs.unlock();
		}
		return sp;
	}

	/**
	 * Getting status of instruction show by challengeID
	 * 
	 * @param ChallengeRootId
	 * @return
	 */
	public static boolean getInstructionShowValue(int ChallengeRootId)
	{
		// Stays false when the challenge has no row, so a challenge never recorded reads the same
		// as one stored with false.
		boolean instruction_value = false;
		DatabaseService dbs = DatabaseManager.getUserDatabase();
		try
		{
			dbs.lock();
			Cursor cursor = dbs.rawQuery("SELECT " + Column_Instruction_Show + " FROM " + DB_INSTRUCTIONS_SHOW_TABLE + " WHERE (challengeId=" + ChallengeRootId + ")");
			while (cursor.moveToNext())
			{
				// A Boolean stored through ContentValues is kept by SQLite as 1 or 0, so true
				// reads back as the string "1".
				if (cursor.getString(cursor.getColumnIndex("instruction_show")).equalsIgnoreCase("1"))
				{
					instruction_value = true;
				}
				else
				{
					instruction_value = false;
				}
				LOG.INSTANCE.e("" + instruction_value);
			}
			cursor.close();
		}
		finally
		{
			dbs.unlock();
		}
		return instruction_value;
	}

	/**
	 * Inserting objective values
	 * 
	 * @param objectiveId
	 * @param ChallengeRootId
	 * @param Objective_Status
	 * @param Objective_SelectedAnswer
	 * @param Objective_CorrectAnswer
	 * @param Objective_CheckAnswer
	 */
	public static void insertIntoObjectivesTable(int objectiveId, int ChallengeRootId, String Objective_Status, int Objective_SelectedAnswer, int Objective_CorrectAnswer, boolean Objective_CheckAnswer)
	{
		ContentValues values = new ContentValues();
		// Objective id 0 leaves values empty; any other id fills all six columns together.
		if (objectiveId != 0)
		{
			values.put("[" + Column_Objective_ID + "]", objectiveId);
			values.put("[" + Column_Challenge_ID + "]", ChallengeRootId);
			values.put("[" + Column_Objective_Status + "]", Objective_Status);
			values.put("[" + Column_Objective_Correct_Answer + "]", Objective_CorrectAnswer);
			values.put("[" + Column_Objective_Selected_Answer + "]", Objective_SelectedAnswer);
			values.put("[" + Column_Objective_Check_Answer + "]", Objective_CheckAnswer);
		}
		LOG.INSTANCE.i(Column_Objective_ID + "=" + objectiveId + "," + Column_Objective_Status + "=" + Objective_Status + "," + Column_Objective_Correct_Answer + " =" + Objective_CorrectAnswer + "," + Column_Objective_Selected_Answer + "="
				+ Objective_SelectedAnswer + "," + Column_Objective_Check_Answer + "=" + Objective_CheckAnswer);
		DatabaseService dbs = DatabaseManager.getUserDatabase();
		try
		{
			dbs.lock();
			// Keyed on objectiveId alone, so writing an existing objective id replaces that row
			// whichever challenge it belongs to.
			long val = dbs.insertOrUpdate(DB_OBJECTIVES_TABLE, values, Column_Objective_ID);
			LOG.INSTANCE.i("val=" + val);
		}
		finally
		{
			dbs.unlock();
		}
	}

	/**
	 * Getting all stored status values in list of string format
	 * 
	 * @return list of status.
	 */
	public static List<String> getObjectiveStatusArray()
	{
		// Returns an empty list, never null, when the table has no rows, because the list is
		// created before the query runs.
		List<String> statusValuesList = null;
		DatabaseService dbs = DatabaseManager.getUserDatabase();
		try
		{	
			statusValuesList = new ArrayList<String>();
			dbs.lock();
			// Reads statuses from every challenge's objectives, in the order the query returns
			// rows.
			Cursor cursor = dbs.rawQuery("SELECT * FROM " + DB_OBJECTIVES_TABLE);
			while (cursor.moveToNext())
			{
				String objStatus = cursor.getString(cursor.getColumnIndex(Column_Objective_Status));
				statusValuesList.add(objStatus);
			}
			cursor.close();
		}
		finally
		{
			dbs.unlock();
		}
		return statusValuesList;
	}

	/**
	 * Returns the status of individual objective by getting objective id
	 * 
	 * @param objectiveId
	 *            == Objective id for each objective
	 * @return Status in String format
	 */
	public static String getObjectiveStatusValue(int objectiveId)
	{
		// Returns null when no row matches the id; with several matches, the last row's status is
		// kept.
		String objStatus = null;
		DatabaseService dbs = DatabaseManager.getUserDatabase();
		try
		{
			dbs.lock();
			String statusQuery = "SELECT * FROM " + DB_OBJECTIVES_TABLE + " WHERE (" + Column_Objective_ID + "=" + objectiveId + ")";
			LOG.INSTANCE.e("query::" + statusQuery);
			Cursor cursor = dbs.rawQuery(statusQuery);
			while (cursor.moveToNext())
			{
				objStatus = cursor.getString(cursor.getColumnIndex(Column_Objective_Status));
			}
			cursor.close();
		}
		finally
		{
			dbs.unlock();
		}
		return objStatus;
	}

	/**
	 * Returns Objective values stored in LOCAL TABLE
	 * 
	 * @param objectiveId
	 *            = Needs objective Id {Returns Objective class type object}
	 */
	public static Objectives getObjectiveValues(int objectiveId)
	{
		DatabaseService dbs = DatabaseManager.getUserDatabase();
		// A fresh object is returned even with no match, leaving objectiveId at 0, the answers at
		// 0, and the status and check flag as null.
		Objectives obj = new Objectives();
		try
		{
			dbs.lock();
			Cursor cursor = dbs.rawQuery("SELECT * FROM " + DB_OBJECTIVES_TABLE + " WHERE (" + Column_Objective_ID + "=" + objectiveId + ")");
			while (cursor.moveToNext())
			{
				int corrAns = cursor.getInt(cursor.getColumnIndex(Column_Objective_Correct_Answer));
				int SelAns = cursor.getInt(cursor.getColumnIndex(Column_Objective_Selected_Answer));
				String status = cursor.getString(cursor.getColumnIndex(Column_Objective_Status));
				// As with instruction_show, a stored true reads back as the string "1".
				if (cursor.getString(cursor.getColumnIndex(Column_Objective_Check_Answer)).equalsIgnoreCase("1"))
				{
					obj.setObjective_check_answer(true);
				}
				else
				{
					obj.setObjective_check_answer(false);
				}
				obj.setObjective_correct_answer(corrAns);
				obj.setObjective_selected_answer(SelAns);
				obj.setObjective_status(status);
				obj.setObjectiveId(objectiveId);
			}
			cursor.close();
		}
		finally
		{
			dbs.unlock();
		}
		return obj;
	}

	/**
	 * Remove entire objectives of a challenge based on challenge root id.
	 * 
	 * @param challengeRootId
	 */
	public static void deleteChallengeTables(int challengeRootId)
	{
		// Resets the completed-objective count to 0 before any rows are removed.
		ChallengeObjectiveManager.setCompletedObjectives(challengeRootId, 0);
		DatabaseService dbs = DatabaseManager.getUserDatabase();
		try
		{
			dbs.lock();
			String challengeOwnQuery = "DELETE from " + DB_OBJECTIVES_TABLE + " WHERE " + Column_Challenge_ID + "=" + challengeRootId;
			String challengeInstrushowQuery = "DELETE from " + DB_INSTRUCTIONS_SHOW_TABLE + " WHERE " + Column_Challenge_ID + "=" + challengeRootId;
			// Both deletes run under one lock hold, objectives first and then the instructions
			// flag.
			dbs.execSQL(challengeOwnQuery);
			dbs.execSQL(challengeInstrushowQuery);
		}
		finally
		{
			dbs.unlock();
		}

	}

	/**
	 * Holds the stored values of one objective.
	 */
	public static class Objectives
	{
		/**
		 * Fields stay package-private, so classes in this package can read them without the
		 * getters.
		 */
		int objectiveId;
		String objective_status;
		int objective_correct_answer;
		int objective_selected_answer;
		/**
		 * Boxed Boolean so that an objective with no stored row can report null instead of false.
		 */
		Boolean objective_check_answer;

		public int getObjectiveId()
		{
			return objectiveId;
		}

		public void setObjectiveId(int objectiveId)
		{
			this.objectiveId = objectiveId;
		}

		public String getObjective_status()
		{
			return objective_status;
		}

		public void setObjective_status(String objective_status)
		{
			this.objective_status = objective_status;
		}

		public int getObjective_correct_answer()
		{
			return objective_correct_answer;
		}

		public void setObjective_correct_answer(int objective_correct_answer)
		{
			this.objective_correct_answer = objective_correct_answer;
		}

		public int getObjective_selected_answer()
		{
			return objective_selected_answer;
		}

		public void setObjective_selected_answer(int objective_selected_answer)
		{
			this.objective_selected_answer = objective_selected_answer;
		}

		public Boolean getObjective_check_answer()
		{
			return objective_check_answer;
		}

		public void setObjective_check_answer(Boolean objective_check_answer)
		{
			this.objective_check_answer = objective_check_answer;
		}
	}
}
