/*
 * Exposes ConfirmFlow.showServiceTypeDialog as a function value taking the service types.
 */
package app.core

class ShowServiceTypeDialogAction(private val confirmFlow: ConfirmFlow):(List<Int>)->Unit {

    override operator fun invoke(list: List<Int>){
        confirmFlow.showServiceTypeDialog(list)
    }
}
