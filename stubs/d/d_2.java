// Replacement for EpMedia's video description (obfuscated name): j(rotation, mirror).
package d;

import media.VideoCutter;

public class d_2 extends VideoCutter {

    public d_2(String path) {
        super(path);
    }

    public d_2 j(int rotation, boolean mirror) {
        rotation(rotation, mirror);
        return this;
    }
}
