package alleren.com.ui.fragment.face.utli;

/**
 * Placeholder pictures, as Base64 PNG, shown in the real-name form until a photo is taken.
 */
public class Base64IMG {

    /** The face photo: a grey-blue disc, 80 x 80. */
    public static final String face = "iVBORw0KGgoAAAANSUhEUgAAAFAAAABQCAYAAACOEfKtAAAA/UlEQVR42u3csQ3DMAwEQO1fZYjUXjGZwXjLoqgT8L1xnSzyxyhyPt/rdyfj5HMXC+pEtPaYb8O1gVwNty1kNbhtIKvDlYbcDa8M4q5wJSC74C1B7Ib3KmJXvFcQu+NNRTwFbwriaXiPIp6K9xgiQHhrEMGFiNACQGAhIqwAEFSICCkABBQiwgkAwYSIUACuAwQSIsIACBDgqYAgQkQIAAECBCgAAQIEKAABug/7GyMAAQL0MifehQGajzGdJWYETaiakzalL3ZFbCrZl7OxCQ+grXW9CZo74EFch6f6CWINPPV3IGvAqQBVQqvNtx2cIu4mkKPzgVYAtcp3/wGC5oLpmy6krAAAAABJRU5ErkJggg==";

    /** The ID card front: a light blue rounded rectangle, 160 x 100. */
    public static final String card = "iVBORw0KGgoAAAANSUhEUgAAAKAAAABkCAYAAAABtjuPAAAA+klEQVR42u3SwQmAQBAEwQ3WFE3Nr2IGB8r1pwYqgaFnFnec1w2r5uucSBKks8hCdBBZhI4hjdApZAE6hDRCZyBABAjbA3QEaYROQIAIEASIAEGACBAEiABBgAgQBIgAQYAIEASIAEGACBAEiABBgAgQBIgAQYAIEASIAEGACBAEiAARoCMQIAIEASJAECACBAEiQBAgAgQBIkAQIAIEASJAECACBAEiQBAgAgQBIkAQIAIEASJAECACBAEiQAQIAkSAIEAECAJEgCBABAgCRIAgQAQIPwX4zhFk8QkQASJAyAIUIWl8AiQPUISk8YmQPD4hkocnSHYG9wAA1ntMDt9ZogAAAABJRU5ErkJggg==";
}
