/*
 * Empty ViewModel subclass; it adds no state or behaviour.
 */
package tips;

import androidx.lifecycle.ViewModel;

public class TipsViewModel extends ViewModel {
}
