package app.core

/**
 * The name of the language with the given code, from the app's languages; the code itself when
 * it is not one of them.
 */
internal fun toLanguageName(code: String?): String? =
  listOf(Language.getEnglish(), Language.getIndonesian(), Language.getVietnamese(), Language.getThai())
    .firstOrNull { it.code == code }?.name ?: code

/**
 * A number from 0 to 99 that stays the same for a user id, used to split users into groups.
 */
internal fun randomNumberOf(userId: String?): Int = Math.floorMod((userId ?: "").hashCode(), 100)
