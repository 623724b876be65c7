/*
 * Empty ViewModel subclass; it adds no state or behaviour.
 */
package viewmodel;

import androidx.lifecycle.ViewModel;

public class EarnmonryViewModel extends ViewModel {
}
