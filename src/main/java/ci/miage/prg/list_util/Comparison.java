package ci.miage.prg.list_util;

/**
 * Résultat possible d'une comparaison entre deux objets
 */
public enum Comparison {
    /**
     * Only three outcomes exist, so a comparison never reports "incomparable".
     */
    INF,
    EGAL,
    SUP;
}
