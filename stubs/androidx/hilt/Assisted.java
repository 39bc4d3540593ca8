// Stand-in for androidx.hilt:hilt-common's @Assisted (not served here): marks the ViewModel
// constructor parameter (the SavedStateHandle) that the assisted factory passes in.
package androidx.hilt;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.PARAMETER)
@Retention(RetentionPolicy.CLASS)
public @interface Assisted {
}
