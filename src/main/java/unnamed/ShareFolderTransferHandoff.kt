/*
 * Adds two repository extensions that send cache and download requests through guard to a
 * TransferService taken from masterKeyUri. Each one casts masterKeyUri to TransferService?,
 * delegates the request, and casts the result to ActionResult?. When either value is null, it
 * throws VelvezaConnectionException with its own code.
 */
package unnamed

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager
import android.util.Log
import android.util.Range
import android.util.Size
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.recyclerview.widget.RecyclerView
import androidx.work.impl.WorkDatabase
import androidx.work.impl.model.WorkSpec
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import com.velveza.aidata.plus.R
import com.velveza.aidata.plus.sharefolder.data.IndexContentData
import com.velveza.aidata.plus.sharefolder.data.ShareFolderFile
import com.velveza.connection.kt.VelvezaConnectionException
import com.velveza.libraryasustorlogin.login.database.NasInfoEntity
import com.velveza.libraryasustorlogin.login.database.NasLoginInfoEntity
import com.velveza.libraryasustorlogin.login.kt.data.ExtraConfigData
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException
import java.io.ByteArrayInputStream
import java.io.CharConversionException
import java.io.IOException
import java.net.URL
import java.nio.charset.Charset
import java.security.GeneralSecurityException
import java.security.KeyStoreException
import java.security.ProviderException
import java.util.ArrayList
import java.util.HashMap

/**
 * ShareFolderRepository's hand-offs to the transfer part (cache and download through the transfer
 * queue's service). Not built yet: TransferService is not written. (Its upload hand-off,
 * uploadFiles, is ShareFolderRepository's, to UploadTaskBuilder.)
 */

suspend fun ShareFolderRepository.cacheFiles(
    application: Application,
    filePaths: List<String>?
): Any = guard {
    // A null masterKeyUri yields a null transfer. A non-null value of another type makes this cast
    // throw ClassCastException.
    val transfer = masterKeyUri as TransferService?
    transfer?.cacheFiles(application, filePaths) as ActionResult?
        ?: throw VelvezaConnectionException(9346, "unable to cache files!")
}

/**
 * Same flow as cacheFiles, except that folderPath is passed through and the error code is 9340
 * instead of 9346.
 */
suspend fun ShareFolderRepository.downloadFiles(
    folderPath: String?,
    filePaths: List<String>?
): Any = guard {
    // The elvis operator applies to the whole cast result, so a null service and a null
    // ActionResult both end in the exception.
    val transfer = masterKeyUri as TransferService?
    transfer?.downloadFiles(folderPath, filePaths) as ActionResult?
        ?: throw VelvezaConnectionException(9340, "unable to download files!")
}
