package app.core

/** Wraps a nullable value: Some when present, None when null. */
@Suppress("UNCHECKED_CAST")
fun <T : Any> T?.toOptional(): Optional<T> = if (this == null) None as Optional<T> else Some(this)
