package app.core

import com.obvaria.food.config.GfAppLocale

/** An error shown in the user's [locale] (the language the booking screens are shown in). */
class LocalizedErrorType(val locale: GfAppLocale, throwable: Throwable) : ErrorDialogState(throwable)
