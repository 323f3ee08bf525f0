// Stand-in for DataFixerUpper's Type: a data type, only ever passed as null.
package com.mojang.datafixers.types;

public class Type<A> {
}
