package ci.miage.prg.list_util;

/**
 * Un iterateur fourni par <code>List.iterator()</code>
 */
public interface Iterator<T> {
    /**
     * Avance d'une case dans une liste
     */
    public void goForward();

    /**
     * Recule d'une case dans une liste
     */
    public void goBackward();

    /**
     * Recommence en tête de la liste
     */
    public void restart();

    /**
     * True si et seulement l'iterateur est sur le flag
     * @return true si l'iterateur est sur le flag
     */
    public boolean isOnFlag();

    /**
     * Supprime l'élément sur lequel l'iterateur est sur la liste. Le flag ne doit pas être retiré.
     */
    public void remove();

    /**
     * Getter de la donnée sur laquelle l'iterateur est.
     * @return la donnée stockée à la position de l'iterateur
     */
    public T getValue();

    /**
     * Avance avant de getter la valeur.
     * @see getValue
     * @see goForward
     * @return la valeur stockée après le mouvement de l'iterateur
     */
    public T nextValue();

    /**
     * Ajoute une donnée à gauche de l'iterateur et donc de l'élément où est l'iterateur
     * @param value la donnée à ajouter
     */
    public void addLeft(T value);

    /**
     * Ajoute une donnée à droite de l'iterateur et à gauche de l'élément dans lequel il vient d'entrer après le mouvement
     * @param value la donnée à ajouter
     */
    public void addRight(T value);

    /**
     * Setter de la donnée à laquelle l'iterateur est, c'est à dire la donnée stockée dans l'élément où est l'iterateur
     * @param value la valeur à mettre à l'actuelle place de l'iterateur
     */
    public void setValue(T value);

    /**
     * Implementations may return a fixed message instead of listing the elements.
     */
    public String toString();
}
