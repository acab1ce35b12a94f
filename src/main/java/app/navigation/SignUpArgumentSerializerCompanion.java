/*
 * Returns the shared SignUpArgumentSerializer instance from serializer().
 */
package app.navigation;

public final class SignUpArgumentSerializerCompanion {

    public final yj.a_2 serializer() {
        return SignUpArgumentSerializer.INSTANCE;
    }
}
