package core

/**
 * One step of a quantity stepper: the plus/add buttons increment, the minus button decrements.
 */
enum class StepAction {
    INCREMENT,
    DECREMENT
}
