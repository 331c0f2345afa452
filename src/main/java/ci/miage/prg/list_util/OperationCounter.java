package ci.miage.prg.list_util;

/**
 * Cette interface définit les deux méthodes pour compter d'opérations.
 * Les classes implantant cette interface définissent eux-mêmes ce qu'ils
 * appellent une « opération ». Par exemple, une méthode sur des listes doublement
 * chaînées peut compter les déplacements. À l'inverse, des tris devront compter
 * les comparaisons.
 */

public interface OperationCounter
{
    /**
     * Initialise le compteur.
     */
    public void startCount();

    /**
     * Renvoie l'entier du compteur. Il est donc défini
     * hors du message selon la classe appelée et instanciée.
     */
    public int getCount();
}
