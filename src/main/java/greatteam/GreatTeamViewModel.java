/*
 * Empty ViewModel subclass; it adds no state or behaviour.
 */
package greatteam;

import androidx.lifecycle.ViewModel;

public class GreatTeamViewModel extends ViewModel {
}
