/*
 * Builds the on-device database file for one app domain from split asset files, only when that
 * file does not exist yet. Every check and write uses a path made of dbPath plus the
 * domain-suffixed name. For a user database, init first passes the plain and the suffixed paths to
 * Utils.copyDBToNewName. The asset parts are then written in sequence into a .tmp file, and that
 * file is renamed onto the final name, so a copy that stops midway never sits under the final
 * name.
 */
package com.zenvevia.amp.lib.persistance

import android.content.Context
import com.zenvevia.amp.lib.AppDomain
import com.zenvevia.amp.lib.util.LOG
import com.zenvevia.amp.lib.util.Utils
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream

class DatabaseInitializer(private val mCtx: Context, private val dbPath: String, private val dbName: String, private val version: Int, private val isUserDb: Boolean) {

    /**
     * Computed once, at construction; the plain dbName is used only for the user-database rename
     * and for the asset part names.
     */
    private val fullDbName = dbName + AppDomain.getAppDomainID()

    fun init() {
        if (isUserDb) {
            // Runs before shouldCopyDatabase, so anything this call leaves at the suffixed path is
            // seen by that check and the asset copy is skipped.
            Utils.copyDBToNewName(dbPath + dbName, dbPath + fullDbName)
        }
        if (shouldCopyDatabase()) {
            copy()
        }
    }

    private fun copy() {
        val tmpFile = File(dbPath + fullDbName + ".tmp")
        val myOutput: OutputStream = FileOutputStream(tmpFile)
        myOutput.use {
            copyDatabase(it)
        }
        // renameTo reports failure by returning false rather than by throwing; this turns that
        // into an IOException, and the .tmp file stays where it is.
        if (!tmpFile.renameTo(File(dbPath + fullDbName))) {
            throw IOException("Could not move $tmpFile to $dbPath$fullDbName")
        }
    }

    /**
     * Concatenates the asset parts (dbName + "a" + letter, first with the app domain suffix, then
     * without) into the given stream.
     */
    private fun copyDatabase(myOutput: OutputStream) {
        val domainId = AppDomain.getAppDomainID()

        // The letter is shared by both loops, so the plain names continue from where the suffixed
        // ones stop. For dbName "x" and domain "D": xaaD, xabD, then xac, xad. Each loop stops at
        // the first missing name.
        var i = 'a'
        while (isDbExists(mCtx, dbName + 'a' + i + domainId)) {
            writeDb(mCtx, dbName + 'a' + i + domainId, myOutput)
            i++
        }
        while (isDbExists(mCtx, dbName + 'a' + i)) {
            writeDb(mCtx, dbName + 'a' + i, myOutput)
            i++
        }

        myOutput.flush()
    }
    
    private fun writeDb(context: Context, name: String, outputStream: OutputStream) {
        val myInput: InputStream = context.assets.open(name)
        LOG.d("Copying :$name")
        val buffer = ByteArray(1024)
        var length: Int
        length = myInput.read(buffer)
        // Copies in 1024-byte chunks until read returns -1 at the end of the asset.
        while (length > 0) {
            outputStream.write(buffer, 0, length)
            length = myInput.read(buffer)
        }
        myInput.close()
    }
    
    private fun isDbExists(context: Context, dbName: String): Boolean {
        // Lists the asset root again for every part probed; a null listing counts as the part
        // being absent.
        val fileNames = context.assets.list("")
        return fileNames?.contains(dbName) ?: false
    }

    private fun shouldCopyDatabase(): Boolean {
        val dbFile = File(dbPath + fullDbName)
        // Only existence is tested, so an existing file is never replaced here.
        return !dbFile.exists()
    }
}
