package app.core

/**
 * Look of one P2P transfer theme on the theme slider: its name, text colours, slider drawables and
 * page indicator colour. Text colours default to white on the coloured themes.
 */
class ThemeStyle(
        val themeId: String,
        val nameRes: Int,
        val categoryTextColor: Int = com.obvaria.app.initgps.R.color.asphalt_white,
        val currencyTextColor: Int = com.obvaria.app.initgps.R.color.asphalt_white,
        val titleTextColor: Int = com.obvaria.asphalt.R.color.asphalt_text_body_default,
        val sliderBackgroundDrawable: Int,
        val sliderHandleDrawable: Int,
        val indicatorColor: Int,
        val sliderStatus: Int? = null
)
