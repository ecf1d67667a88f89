package info.dravevik.peliculasgratis.Framentos;

/**
 * The same grid as Suspenso, for the entries the adapter's filter keeps for "R-Terror".
 */
public class Terror extends Suspenso {

    /**
     * Only the filter keyword differs. Loading, progress and grid come from Suspenso.
     */
    @Override
    String keyword() {
        return "R-Terror";
    }
}
