package com.zenvevia.amp.lib;

/**
 * A table (or service) name with a revision number, as the server reports it in maxrevisions or
 * as the local MaxRevisionNumbers table holds it.
 */
public class TableRevision {

	private final String tableName;
	private final int revisionNumber;

	public TableRevision(String tableName, int revisionNumber) {
		this.tableName = tableName;
		this.revisionNumber = revisionNumber;
	}

	public String getTableName() {
		return tableName;
	}

	public int getRevisionNumber() {
		return revisionNumber;
	}
}
