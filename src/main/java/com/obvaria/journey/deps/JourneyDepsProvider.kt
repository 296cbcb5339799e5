package com.obvaria.journey.deps

/**
 * Implemented by the application that hosts the journey screens; the journey list fragments
 * check for it when they attach.
 */
interface JourneyDepsProvider
