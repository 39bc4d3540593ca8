// Stand-in for androidx.hilt:hilt-lifecycle-viewmodel's @ViewModelInject (not served here): marks the
// ViewModel constructor that the committed *_AssistedFactory classes call.
package androidx.hilt.lifecycle;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.CONSTRUCTOR)
@Retention(RetentionPolicy.CLASS)
public @interface ViewModelInject {
}
