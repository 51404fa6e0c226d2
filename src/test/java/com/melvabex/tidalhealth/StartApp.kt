/*
 * Runs the whole first start once and reports what the user would see. After startToMain it waits
 * for the home feed and prints every visible text of the main screen and of any dialog still
 * showing over it. It then draws the screen into a bitmap and saves it as a PNG.
 */
package com.melvabex.tidalhealth

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import com.melvabex.tidalhealth.main.MainActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File

/**
 * Starts the program under Robolectric, its host here: `mvn -q -o test -Dtest=StartApp` (it also runs with the tests).
 * The backend stand-in answers, HealthApp comes from the manifest, the launcher's LaunchActivity opens, the user
 * agrees to the policy and allows the permissions; the texts of the main screen are printed and its picture is
 * written to target/start-app.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
class StartApp {
    @Test
    fun start() {
        ShellKit.backend()
        val main: MainActivity = ShellKit.startToMain().get()
        ShellKit.waitUntil("the home feed") { ShellKit.texts(main.window.decorView).size > 4 }   // more than the four tab labels
        println("== ${main.getString(R.string.app_name)}: main screen ==")
        ShellKit.texts(main.window.decorView).forEach { println(it) }
        ShadowDialog.getShownDialogs().filter { it.isShowing }.forEach { d ->
            println("== a dialog over it (${d.javaClass.simpleName}) ==")
            ShellKit.texts(d.window!!.decorView).forEach { println(it) }
        }
        // NATIVE graphics mode makes draw produce real pixels. The decor view's size, laid out by
        // setup under the configured qualifiers, sizes the bitmap, and ARGB_8888 keeps full colour
        // and alpha.
        val root: View = main.window.decorView
        val picture = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(picture))
        // The path is relative to the working directory. PNG is lossless, so the quality of 100
        // has no effect.
        val png = File("target/start-app.png")
        png.outputStream().use { picture.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("picture: ${png.absolutePath} (${root.width}x${root.height})")
    }
}
