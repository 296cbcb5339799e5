package com.obvaria.linkedapps.deps

/**
 * Implemented by the application that hosts the linked apps screen; LinkedAppsActivity checks
 * for it when it is created.
 */
interface LinkedAppsDepsProvider
