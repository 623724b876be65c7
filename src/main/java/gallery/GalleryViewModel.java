/*
 * Empty ViewModel subclass; it adds no state or behaviour.
 */
package gallery;

import androidx.lifecycle.ViewModel;

public class GalleryViewModel extends ViewModel {
}
