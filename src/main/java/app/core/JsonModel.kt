package app.core

/** Marks a class that is read from or written to JSON with Gson. */
interface JsonModel
