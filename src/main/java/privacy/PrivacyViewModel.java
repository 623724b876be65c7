/*
 * Empty ViewModel subclass; it adds no state or behaviour.
 */
package privacy;

import androidx.lifecycle.ViewModel;

public class PrivacyViewModel extends ViewModel {
}
