/*
 * Answers one read query with the token cached for the subclass's app id. query gets the context,
 * refuses callers that fail isTrustedCaller, then asks CacheRequestHandler for the cached token.
 * It returns that token in a MatrixCursor using the companion's column names. Every write method
 * is a no-op.
 */
package io.uacf.identity.sdk.contentProvider

import android.content.ContentProvider
import android.content.ContentValues
import android.content.pm.PackageManager
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import io.uacf.core.app.UacfAppId
import io.uacf.identity.internal.requestHandler.CacheRequestHandler
import io.uacf.identity.internal.util.SignatureUtility

/**
 * Shares this app's signed-in session (app id and tokens) with the maker's other apps, and with no
 * one else: a caller whose signing certificate is not one of [SignatureUtility]'s gets nothing.
 * Read-only.
 */
abstract class UacfIdentityContentProvider : ContentProvider() {

    /**
     * Decides both whose token is read from the cache and the name written in the app_id column.
     */
    abstract fun getAppId(): UacfAppId

    override fun onCreate(): Boolean = true

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?,
                       selectionArgs: Array<out String>?, sortOrder: String?): Cursor? {
        // With no context there is no answer: null instead of a cursor.
        val context = context ?: return null
        // A refused caller gets null, the same as a missing context, and never an empty cursor.
        if (!isTrustedCaller()) return null
        val appId = getAppId()
        val cursor = MatrixCursor(arrayOf(COLUMN_APP_ID, COLUMN_ACCESS_TOKEN, COLUMN_REFRESH_TOKEN))
        // With no cached token the cursor keeps its three columns and has zero rows; otherwise it
        // has exactly one row.
        CacheRequestHandler.getCachedUserToken(context, appId)?.let {
            cursor.addRow(arrayOf(appId.name, it.accessToken, it.refreshToken))
        }
        return cursor
    }

    @Suppress("DEPRECATION")
    private fun isTrustedCaller(): Boolean {
        val context = context ?: return false
        // When SignatureUtility returns no signatures, every caller is refused.
        val trusted = SignatureUtility(context).getSignatures() ?: return false
        val caller = callingPackage ?: return false
        val signatures = try {
            // GET_SIGNATURES is deprecated, hence the suppression; a calling package that can't be
            // found is refused.
            context.packageManager.getPackageInfo(caller, PackageManager.GET_SIGNATURES).signatures
        } catch (e: PackageManager.NameNotFoundException) {
            null
        } ?: return false
        // One match is enough: a caller with several signers passes if any signer's char string is
        // in SignatureUtility's list.
        return signatures.any { it.toCharsString() in trusted }
    }

    override fun getType(uri: Uri): String? = null

    override fun insert(uri: Uri, values: ContentValues?): Uri? = null

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int = 0

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?): Int = 0

    companion object {
        const val COLUMN_APP_ID = "app_id"
        const val COLUMN_ACCESS_TOKEN = "access_token"
        const val COLUMN_REFRESH_TOKEN = "refresh_token"
    }
}
