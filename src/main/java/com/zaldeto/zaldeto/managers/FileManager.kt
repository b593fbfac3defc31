/*
 * Writes a downloaded PDF response body to a fixed file in the active activity's external files
 * directory, then opens it in an outside viewer through a FileProvider URI. The File returned by
 * saveFile is the one openPdfFile expects, and each save replaces the previous invoice.pdf.
 */
package com.zaldeto.zaldeto.managers

import android.content.Intent

import androidx.core.content.FileProvider

import com.zaldeto.zaldeto.util.ActivityProvider
import com.zaldeto.zaldeto.util.canHandleIntent

import java.io.File
import java.io.FileOutputStream

import okhttp3.ResponseBody

class FileManager(private val activityProvider: ActivityProvider) {
    companion object {
        private const val PDF_FILENAME = "invoice.pdf"
        private const val PDF_MIMETYPE = "application/pdf"
    }

    fun saveFile(responseBody: ResponseBody): File {
        // With no active activity or no external directory the parent is null, and File then
        // resolves the bare name invoice.pdf.
        val pdfFile = File(
            activityProvider.activeActivity?.getExternalFilesDir(null)?.absolutePath,
            PDF_FILENAME
        )
        // The result of delete is ignored, so a missing old file is fine, and createNewFile then
        // starts from an empty file.
        pdfFile.delete()
        pdfFile.createNewFile()

        val fileOutputStream = FileOutputStream(pdfFile)
        // bytes() reads the whole body into memory before writing.
        fileOutputStream.write(responseBody.bytes())
        fileOutputStream.close()

        return pdfFile
    }

    fun openPdfFile(file: File, responseBody: ResponseBody?) {
        // The body is only checked for null here and is not read.
        responseBody ?: return
        val intent = Intent(Intent.ACTION_VIEW)
        val context = activityProvider.activeActivity ?: return

        intent.setDataAndType(
            FileProvider.getUriForFile(
                context,
                "${context.applicationContext.packageName}.provider",
                file
            ),
            PDF_MIMETYPE
        )
        // Lets the receiving viewer read the content URI without storage permission.
        intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION

        // If no installed app handles PDFs, nothing is opened and no error is raised.
        if (context.canHandleIntent(intent)) {
            context.startActivity(intent)
        }
    }
}
