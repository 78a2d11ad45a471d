/*
 * Switch lookup table for the h_2.b enum, filled once when the class loads. It is indexed by
 * ordinal, and it has one slot per constant. The four listed constants get case numbers 1 to 4,
 * and any other constant reads as 0.
 */
package kotlin.reflect.jvm.internal.impl.builtins.n;

public final class i_2 {
    public static final int[] $SwitchMap$kotlin$reflect$jvm$internal$impl$builtins$n$h_2$b = new int[h_2.b.values().length];

    static {
        $SwitchMap$kotlin$reflect$jvm$internal$impl$builtins$n$h_2$b[h_2.b.BLACK_LIST.ordinal()] = 1;
        $SwitchMap$kotlin$reflect$jvm$internal$impl$builtins$n$h_2$b[h_2.b.NOT_CONSIDERED.ordinal()] = 2;
        $SwitchMap$kotlin$reflect$jvm$internal$impl$builtins$n$h_2$b[h_2.b.DROP.ordinal()] = 3;
        $SwitchMap$kotlin$reflect$jvm$internal$impl$builtins$n$h_2$b[h_2.b.WHITE_LIST.ordinal()] = 4;
    }
}
