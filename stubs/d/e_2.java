// Replacement for EpMedia's editor listener (obfuscated name): a() failure, b(progress 0..1).
package d;

public interface e_2 {
    void onSuccess();

    void a();

    void b(float progress);
}
