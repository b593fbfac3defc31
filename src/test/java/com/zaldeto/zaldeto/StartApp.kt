package com.zaldeto.zaldeto

import android.graphics.Bitmap
import android.graphics.Canvas
import org.junit.Test
import org.robolectric.annotation.GraphicsMode
import java.io.File

// Not a test: runs the app (README "Start"), prints the texts of the first screen and writes it to target/start.png
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp : AppTest() {

    @Test
    fun start() {
        val activity = launch().get()
        // Waits for the login header so the printed texts and the image are of the loaded first
        // screen, not an empty window.
        waitForText(activity, StartTest.LOGIN_HEADER)
        texts(activity).filter { it.isNotBlank() }.forEach { println(it) }
        val view = activity.window.decorView
        // The bitmap takes the decor view's laid-out size; native graphics mode makes draw() paint
        // real pixels.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        File("target/start.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: target/start.png")
    }
}
