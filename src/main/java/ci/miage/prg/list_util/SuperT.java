package ci.miage.prg.list_util;

/**
 * <code>SuperT<T></code> est une interface toute générale
 * assignable à une classe de (valeurs d')objets permettant
 * de la manipuler dans des structures de données.
 * En particulier, cette interface impose à une classe de pouvoir
 * copier ses valeurs.
 * @param <T> Typage d'une valeur d'objets de la class définissant cette interface.
 */
public interface SuperT<T>
{
    /**
     * Renvoie une copie en nouvelle instance de la valeur d'objet, <code>this</code>.
     * @return renvoie une copie en nouvelle instance d'un objet de la class.
     */
    public T copyOf();
    /**
     * Redeclaring equals forces implementers to think about value equality, which list searches
     * can rely on.
     */
    @Override
    public boolean equals(Object o);
    @Override
    public String toString();
}
