import com.solmedex.validation.ValidateURL;

public class Example {
	public static void main(String[] args) {
		System.out.println(new ValidateURL(args[0], args[1]).validate(args[2]));
	}
}
