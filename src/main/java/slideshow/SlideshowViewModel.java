/*
 * Empty ViewModel subclass; it adds no state or behaviour.
 */
package slideshow;

import androidx.lifecycle.ViewModel;

public class SlideshowViewModel extends ViewModel {
}
