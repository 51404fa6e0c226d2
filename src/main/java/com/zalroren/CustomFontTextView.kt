/*
 * Text view that loads a font file from the app's font assets, chosen by an integer code in its
 * XML attributes, and can apply fake bold text. All three constructors pass through initialize,
 * which reads the styled attributes once. After construction, setFontStyle and setFontFakeBold
 * change the font and the bold setting.
 */
package com.zalroren

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.minoto.fonttextview.R

class CustomFontTextView : AppCompatTextView {
    val DEFAULT: String = "fangsong.TTF" //默认字体
    val POPPINS: String = "PoppinsMedium.ttf" //Poppins字体
    val DINALTERNATE: String = "DINAlternateBold.ttf" //DINAlternateBold字体
    /**
     * Maps the mFontStyle attribute value to a file name under the font/ asset folder: 101, 102
     * and 103 are the only known codes. Property initializers run before any constructor body, so
     * the map is filled before initialize uses it.
     */
    var fontMap: HashMap<Int, String> = HashMap<Int, String>().apply {
        put(101, DEFAULT)
        put(102, POPPINS)
        put(103, DINALTERNATE)
    }

    constructor(context: Context) : super(context) {
        // With no attributes, initialize returns at once, so the view keeps the default typeface
        // and no bold.
        initialize(context, null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(
        context,
        attrs
    ) {
        initialize(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initialize(context, attrs)
    }

    private fun initialize(context: Context, attrs: AttributeSet?) {
        if (attrs == null) {
            return
        }
        //获取控件上所有的属性
        val attributes = context.obtainStyledAttributes(attrs, R.styleable.CustomFontTextView)
        //获取我们自己添加的字体的值
        val font = attributes.getInt(R.styleable.CustomFontTextView_mFontStyle, 0)
        // 0 is the attribute default and means "no custom font".
        if (font != 0) {
            try {
                val typeface =
                    Typeface.createFromAsset(context.assets, "font/" + fontMap.get(font))
                setTypeface(typeface)
                val fontStr = fontMap[font]
                if (fontStr != null) {
                    // Only the DIN file turns off font padding; other fonts keep whatever padding
                    // the view already has.
                    if (fontStr.contains(DINALTERNATE)) {
                        setIncludeFontPadding(false)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // Fake bold is drawn by the paint, so it also works with fonts that lack a bold face.
        if (attributes.getBoolean(R.styleable.CustomFontTextView_isbold, false)) {
            paint.setFakeBoldText(true)
        }
        // Runs after every attribute has been read, because the typed array must not be used once
        // recycled.
        attributes.recycle()
    }

    /**
     * Switches to the font file [font] (DEFAULT, POPPINS or DINALTERNATE); DINALTERNATE is drawn
     * without the extra font padding, as in initialize.
     */
    fun setFontStyle(font: String) {
        try {
            setTypeface(Typeface.createFromAsset(context.assets, "font/$font"))
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Runs even if loading fails, and unlike initialize it also turns padding back on for
        // non-DIN fonts.
        setIncludeFontPadding(!font.contains(DINALTERNATE))
    }

    fun setFontFakeBold(isFakeBoldText: Boolean) {
        paint.setFakeBoldText(isFakeBoldText)
    }
}
