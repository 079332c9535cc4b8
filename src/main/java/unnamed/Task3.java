/*
 * Interface whose single method takes input, two argument lists and an output file, and returns an
 * object array.
 */
package unnamed;

import java.io.File;
import java.util.ArrayList;

public interface Task3 {
    Object[] execute(Object inputData, ArrayList objectArgs, File outputFile, ArrayList parameters);
}
