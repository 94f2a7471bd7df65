package androidx.databinding;

/**
 * The data-binding compiler normally writes this interface with one getter per instance binding
 * adapter. The app's adapters (com.example.custompic.binding.GlideBinding) are all static, so it
 * has none.
 */
public interface DataBindingComponent {
}
